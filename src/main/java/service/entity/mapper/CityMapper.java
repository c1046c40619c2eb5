/*
 * MapStruct mapper between CityEntity and City, generated as a Spring bean in the impl package.
 * The context-taking methods pass a CycleAvoidingMappingContext through the generated code, and
 * the DoIgnore default overloads create a fresh one per call so callers need not. The NoCountry
 * pair produces cities with no country or region and is what ContactMapper selects for a contact's
 * city.
 */
package service.entity.mapper;

import entities.domain.CityEntity;

import java.util.List;

import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

import service.entity.dto.City;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {CountryMapper.class, RegionMapper.class})
public interface CityMapper {
    @Mappings({
              // Region values go through RegionMapper's NoCountry methods, so each city's region
              // arrives without its country; country uses the NoRegions qualifier.
              @Mapping(target = "region", qualifiedByName = "NoCountry"),
              @Mapping(target = "country", qualifiedByName = "NoRegions")
              })
    List<City> cityEntitiesToCitys(List<CityEntity> entities, @Context CycleAvoidingMappingContext context);
    // The single-city forms qualify only region, so the city's country is mapped through an
    // unqualified method.
    @Mapping(target = "region", qualifiedByName = "NoCountry")
    City cityEntityToCity(CityEntity entity, @Context CycleAvoidingMappingContext context);
    @Mapping(target = "region", qualifiedByName = "NoCountry")
    CityEntity cityToCityEntity(City city, @Context CycleAvoidingMappingContext context);

    @Named("NoCountry")
    @Mappings({
              // Both country and region are left unset, so a city mapped here carries neither.
              @Mapping(target = "country", ignore = true),
              @Mapping(target = "region", ignore = true)
              })
    CityEntity noCountryCityToCityEntity(City city);
    @Named("NoCountry")
    @Mappings({
              @Mapping(target = "country", ignore = true),
              @Mapping(target = "region", ignore = true)
              })
    City noCountryCityEntityToCity(CityEntity entity);


    @DoIgnore
    default List<City> cityEntitiesToCitys(List<CityEntity> entityList){
        // Each call gets its own context, so context state is never shared between separate
        // mapping calls.
        return this.cityEntitiesToCitys(entityList, new CycleAvoidingMappingContext());
    }
    @DoIgnore
    default City cityEntityToCity(CityEntity entity) {
        return this.cityEntityToCity(entity, new CycleAvoidingMappingContext());
    }

    @DoIgnore
    default CityEntity cityToCityEntity(City city) {
        return this.cityToCityEntity(city, new CycleAvoidingMappingContext());
    }


}
