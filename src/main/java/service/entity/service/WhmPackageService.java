package service.entity.service;

import entities.domain.WhmPackageEntity;

import service.entity.dto.WhmPackage;

public interface WhmPackageService extends BaseService<WhmPackage> {
    /**
     * One getEntity overload converts a DTO, and the other looks up by id.
     */
    WhmPackage create(WhmPackage r);

    WhmPackage getModel(WhmPackageEntity entity);

    WhmPackageEntity getEntity(WhmPackage model);

    void save(WhmPackage whmPackage);

    void remove(WhmPackage whmPackage);

    WhmPackageEntity getEntity(Long id);
}
