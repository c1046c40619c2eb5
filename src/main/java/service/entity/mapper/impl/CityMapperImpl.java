/*
 * Converts cities between CityEntity and the City DTO, passing the region field to the injected
 * RegionMapper and the country field to CountryMapper. The methods that take a
 * CycleAvoidingMappingContext ask it for an existing target before building one. They register
 * each new target before filling it, so a source met again in the same context maps to the same
 * target object. The no-country pair copies only id, important and name, and takes no context.
 */
package service.entity.mapper.impl;

import entities.domain.CityEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import service.entity.dto.City;
import service.entity.mapper.CityMapper;
import service.entity.mapper.CountryMapper;
import service.entity.mapper.CycleAvoidingMappingContext;
import service.entity.mapper.RegionMapper;

@Component
public class CityMapperImpl implements CityMapper {

    @Autowired
    private CountryMapper countryMapper;
    /**
     * Called only through its no-country variants, so a region nested in a mapped city has no
     * country of its own.
     */
    @Autowired
    private RegionMapper regionMapper;

    @Override
    public List<City> cityEntitiesToCitys(List<CityEntity> entityList, CycleAvoidingMappingContext cycleAvoidingMappingContext) {
        // The lookup runs before the null check, so the context is also asked when entityList is
        // null. A list already mapped in this context comes back as that same list object.
        List<City> target = cycleAvoidingMappingContext.getMappedInstance(entityList, List.class);
        if (target != null) {
            return target;
        }

        if (entityList == null) {
            return null;
        }

        List<City> list = new ArrayList<City>(entityList.size());
        // The empty list is registered before any element is mapped, so a lookup of this same
        // entityList while the elements are being mapped returns this list. Order is kept, and a
        // null element maps to a null entry.
        cycleAvoidingMappingContext.storeMappedInstance(entityList, list);
        for (CityEntity cityEntity : entityList) {
            list.add(cityEntityToCity(cityEntity, cycleAvoidingMappingContext));
        }

        return list;
    }

    @Override
    public City cityEntityToCity(CityEntity entity, CycleAvoidingMappingContext cycleAvoidingMappingContext) {
        City target = cycleAvoidingMappingContext.getMappedInstance(entity, City.class);
        if (target != null) {
            return target;
        }

        if (entity == null) {
            return null;
        }

        City city = new City();

        // Registering the bare City before its fields are set lets a later lookup of the same
        // entity in this context reuse it, even while it is still being filled.
        cycleAvoidingMappingContext.storeMappedInstance(entity, city);

        city.setRegion(regionMapper.noCountryRegionEntityToRegion(entity.getRegion()));
        city.setCountry(countryMapper.countryEntityToCountry(entity.getCountry()));
        city.setId(entity.getId());
        city.setImportant(entity.getImportant());
        city.setName(entity.getName());

        return city;
    }

    @Override
    public CityEntity cityToCityEntity(City city, CycleAvoidingMappingContext cycleAvoidingMappingContext) {
        CityEntity target = cycleAvoidingMappingContext.getMappedInstance(city, CityEntity.class);
        if (target != null) {
            return target;
        }

        if (city == null) {
            return null;
        }

        CityEntity cityEntity = new CityEntity();

        cycleAvoidingMappingContext.storeMappedInstance(city, cityEntity);

        cityEntity.setRegion(regionMapper.noCountryRegionToRegionEntity(city.getRegion()));
        cityEntity.setCountry(countryMapper.countryToCountryEntity(city.getCountry()));
        cityEntity.setId(city.getId());
        cityEntity.setImportant(city.getImportant());
        cityEntity.setName(city.getName());

        return cityEntity;
    }

    @Override
    public CityEntity noCountryCityToCityEntity(City city) {
        // Region and country stay unset on the result. ContactMapperImpl uses this pair for a
        // contact's city and maps the contact's region and country on their own.
        if (city == null) {
            return null;
        }

        CityEntity cityEntity = new CityEntity();

        cityEntity.setId(city.getId());
        cityEntity.setImportant(city.getImportant());
        cityEntity.setName(city.getName());

        return cityEntity;
    }

    @Override
    public City noCountryCityEntityToCity(CityEntity entity) {
        if (entity == null) {
            return null;
        }

        City city = new City();

        city.setId(entity.getId());
        city.setImportant(entity.getImportant());
        city.setName(entity.getName());

        return city;
    }

}
