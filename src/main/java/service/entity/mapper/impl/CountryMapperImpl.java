/*
 * Converts countries between CountryEntity and the Country DTO by copying id, iso2, iso3 and name.
 * It has no dependencies, and the city, region and contact mappers call it for their country
 * fields.
 */
package service.entity.mapper.impl;

import entities.domain.CountryEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import service.entity.dto.Country;
import service.entity.mapper.CountryMapper;

@Component
public class CountryMapperImpl implements CountryMapper {

    @Override
    public List<Country> countryEntitiesToCountrys(List<CountryEntity> entityList) {
        // A null list gives null. Each null element becomes a null entry, so positions stay
        // aligned with the input.
        if (entityList == null) {
            return null;
        }

        List<Country> list = new ArrayList<Country>(entityList.size());
        for (CountryEntity countryEntity : entityList) {
            list.add(countryEntityToCountry(countryEntity));
        }

        return list;
    }

    @Override
    public Country countryEntityToCountry(CountryEntity entity) {
        // Null input returns null, so callers can pass a missing country link straight through
        // without checking it first.
        if (entity == null) {
            return null;
        }

        Country country = new Country();

        country.setId(entity.getId());
        country.setIso2(entity.getIso2());
        country.setIso3(entity.getIso3());
        country.setName(entity.getName());

        return country;
    }

    @Override
    public CountryEntity countryToCountryEntity(Country country) {
        if (country == null) {
            return null;
        }

        CountryEntity countryEntity = new CountryEntity();

        countryEntity.setId(country.getId());
        countryEntity.setIso2(country.getIso2());
        countryEntity.setIso3(country.getIso3());
        countryEntity.setName(country.getName());

        return countryEntity;
    }

}
