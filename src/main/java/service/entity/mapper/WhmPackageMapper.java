/*
 * MapStruct mapper between WhmPackageEntity and WhmPackage in which every method ignores users, so
 * mapped packages never carry users. That ignore is what ends the chain from a user to its
 * packages and back to users. The lazyModel pair is what UserMapper and ContractMapper select for
 * nested packages.
 */
package service.entity.mapper;

import entities.domain.WhmPackageEntity;

import java.util.List;
import java.util.Set;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Named;

import service.entity.dto.WhmPackage;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {UserMapper.class})
public interface WhmPackageMapper {
    @Mapping(target = "users", ignore = true)
    WhmPackage whmPackageEntityToWhmPackage(WhmPackageEntity entity);

    @Mapping(target = "users", ignore = true)
    List<WhmPackage> whmPackageEntitiesToWhmPackages(List<WhmPackageEntity> entities);

    @Mapping(target = "users", ignore = true)
    Set<WhmPackageEntity> whmPackageSetToWhmPackageEntitySet(Set<WhmPackage> whmPackages);

    @Mapping(target = "users", ignore = true)
    Set<WhmPackage> whmPackageEntitySetToWhmPackages(Set<WhmPackageEntity> entities);


    @Mapping(target = "users", ignore = true)
    WhmPackageEntity whmPackageToWhmPackageEntity(WhmPackage whmPackage);

    // Same mapping as the unqualified methods, exposed under the lazyModel name so that qualified
    // lookups from other mappers find it.
    @Named("lazyModel")
    @Mapping(target = "users", ignore = true)
    WhmPackageEntity lazyWhmPackageToWhmPackageEntity(WhmPackage whmPackage);

    @Named("lazyModel")
    @Mapping(target = "users", ignore = true)
    WhmPackage lazyWhmPackageEntityToWhmPackage(WhmPackageEntity entity);
}
