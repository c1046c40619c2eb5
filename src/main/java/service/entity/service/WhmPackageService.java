/*
 * Declares WHM package operations on top of BaseService: conversion between WhmPackage DTOs and
 * WhmPackageEntity objects, entity lookup by id, create, save and remove.
 */
package service.entity.service;

import entities.domain.WhmPackageEntity;

import service.entity.dto.WhmPackage;

public interface WhmPackageService extends BaseService<WhmPackage> {
    WhmPackage create(WhmPackage whmPackage);

    WhmPackage getModel(WhmPackageEntity entity);

    WhmPackageEntity getEntity(WhmPackage model);

    void save(WhmPackage whmPackage);

    void remove(WhmPackage whmPackage);

    WhmPackageEntity getEntity(Long id);
}
