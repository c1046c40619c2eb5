/*
 * MapStruct mapper between RegionEntity and Region. The collection methods map each element
 * through the NoCountry methods, so regions in lists and sets lose their country. The
 * single-object methods keep country and map it through CountryMapper. CityMapper and
 * ContactMapper select NoCountry for nested regions.
 */
package service.entity.mapper;

import entities.domain.RegionEntity;

import java.util.List;
import java.util.Set;

import org.mapstruct.IterableMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Named;

import service.entity.dto.Region;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {CountryMapper.class})
public interface RegionMapper {

    @IterableMapping(qualifiedByName = "NoCountry")
    List<Region> regionEntitiesToRegions(List<RegionEntity> entities);

    @IterableMapping(qualifiedByName = "NoCountry")
    Set<RegionEntity> regionSetToRegionEntitySet(Set<Region> regions);

    @IterableMapping(qualifiedByName = "NoCountry")
    Set<Region> regionEntitySetToRegions(Set<RegionEntity> entities);

    RegionEntity regionToRegionEntity(Region region);

    Region regionEntityToRegion(RegionEntity entity);

    // Country is left unset in both directions here.
    @Named("NoCountry")
    @Mapping(target = "country", ignore = true)
    RegionEntity noCountryRegionToRegionEntity(Region region);

    @Named("NoCountry")
    @Mapping(target = "country", ignore = true)
    Region noCountryRegionEntityToRegion(RegionEntity entity);
}
