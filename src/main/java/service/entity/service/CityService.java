/*
 * Declares city operations on top of BaseService: conversion between City DTOs and CityEntity
 * objects, entity lookup by id, create, save and remove, and single-city lookups by name, by
 * region, or by name within a region.
 */
package service.entity.service;

import entities.domain.CityEntity;
import entities.domain.RegionEntity;

import service.entity.dto.City;

public interface CityService extends BaseService<City> {

    CityEntity getEntity(Long id);

    City create(City city);

    City getModel(CityEntity entity);

    CityEntity getEntity(City model);

    void save(City city);

    void remove(City city);

    City findByNameEquals(String text);

    City findFirstByRegionOrderByImportantDesc(RegionEntity entity);

    City findOneByNameAndRegion(String search, RegionEntity region);
}
