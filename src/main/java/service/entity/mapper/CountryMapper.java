/*
 * MapStruct mapper between CountryEntity and Country, generated as a Spring bean, that hands
 * nested region values to RegionMapper; CityMapper and RegionMapper use it for country values they
 * map without a qualifier.
 */
package service.entity.mapper;

import entities.domain.CountryEntity;

import java.util.List;

import org.mapstruct.Mapper;

import service.entity.dto.Country;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {RegionMapper.class})
public interface CountryMapper {

    List<Country> countryEntitiesToCountrys(List<CountryEntity> entities);

    Country countryEntityToCountry(CountryEntity entity);

    CountryEntity countryToCountryEntity(Country country);

}
