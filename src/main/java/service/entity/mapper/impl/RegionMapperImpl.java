/*
 * Converts regions between RegionEntity and the Region DTO. There are two pairs of single-element
 * methods: the full pair also maps the region's country through CountryMapper, while the
 * no-country pair copies only id and name. Every list and set method uses the no-country pair.
 * Regions converted in bulk therefore never carry a country; only a direct call to
 * regionToRegionEntity or regionEntityToRegion includes one.
 */
package service.entity.mapper.impl;

import entities.domain.RegionEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import service.entity.dto.Region;
import service.entity.mapper.CountryMapper;
import service.entity.mapper.RegionMapper;

@Component
public class RegionMapperImpl implements RegionMapper {

    /**
     * Used only by the full single-element pair.
     */
    @Autowired
    private CountryMapper countryMapper;

    @Override
    public List<Region> regionEntitiesToRegions(List<RegionEntity> entityList) {
        if (entityList == null) {
            return null;
        }

        List<Region> list = new ArrayList<Region>(entityList.size());
        for (RegionEntity regionEntity : entityList) {
            // Elements go through the no-country mapping, so no Region in the result has a country
            // set. Null elements stay null, in their original positions.
            list.add(noCountryRegionEntityToRegion(regionEntity));
        }

        return list;
    }

    @Override
    public Set<RegionEntity> regionSetToRegionEntitySet(Set<Region> regions) {
        if (regions == null) {
            return null;
        }

        // The capacity is size / 0.75 + 1 with a floor of 16, which avoids resizing at the default
        // load factor; for example, 12 regions give 17. Iteration order follows the input set.
        Set<RegionEntity> set = new LinkedHashSet<RegionEntity>(Math.max((int) (regions.size() / .75f) + 1, 16));
        for (Region region : regions) {
            set.add(noCountryRegionToRegionEntity(region));
        }

        return set;
    }

    @Override
    public Set<Region> regionEntitySetToRegions(Set<RegionEntity> entities) {
        if (entities == null) {
            return null;
        }

        // Uses the same sizing and order as the method above and also drops the country from every
        // element.
        Set<Region> set = new LinkedHashSet<Region>(Math.max((int) (entities.size() / .75f) + 1, 16));
        for (RegionEntity regionEntity : entities) {
            set.add(noCountryRegionEntityToRegion(regionEntity));
        }

        return set;
    }

    @Override
    public RegionEntity regionToRegionEntity(Region region) {
        if (region == null) {
            return null;
        }

        RegionEntity regionEntity = new RegionEntity();

        regionEntity.setCountry(countryMapper.countryToCountryEntity(region.getCountry()));
        regionEntity.setId(region.getId());
        regionEntity.setName(region.getName());

        return regionEntity;
    }

    @Override
    public Region regionEntityToRegion(RegionEntity entity) {
        if (entity == null) {
            return null;
        }

        Region region = new Region();

        region.setCountry(countryMapper.countryEntityToCountry(entity.getCountry()));
        region.setId(entity.getId());
        region.setName(entity.getName());

        return region;
    }

    /**
     * The city and contact mappers call this pair for their region fields, so a region nested
     * under them has no country.
     */
    @Override
    public RegionEntity noCountryRegionToRegionEntity(Region region) {
        if (region == null) {
            return null;
        }

        RegionEntity regionEntity = new RegionEntity();

        regionEntity.setId(region.getId());
        regionEntity.setName(region.getName());

        return regionEntity;
    }

    @Override
    public Region noCountryRegionEntityToRegion(RegionEntity entity) {
        if (entity == null) {
            return null;
        }

        Region region = new Region();

        region.setId(entity.getId());
        region.setName(entity.getName());

        return region;
    }

}
