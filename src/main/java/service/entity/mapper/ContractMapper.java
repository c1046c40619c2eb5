/*
 * MapStruct mapper between ContractEntity and Contract that keeps nested data shallow. The package
 * is mapped by WhmPackageMapper's lazyModel methods, so it has no users, and the contact is mapped
 * by ContactMapper's lazyModel methods.
 */
package service.entity.mapper;

import entities.domain.ContractEntity;

import java.util.List;
import java.util.Set;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import service.entity.dto.Contract;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {WhmPackageMapper.class, RoleMapper.class, ContactMapper.class, UserMapper.class})
public interface ContractMapper {
    @Mappings({
              @Mapping(target = "whmPackage", qualifiedByName = "lazyModel"),
              @Mapping(target = "contact", qualifiedByName = "lazyModel")})
    Contract contractEntityToContract(ContractEntity entity);

    @Mappings({
              @Mapping(target = "whmPackage", qualifiedByName = "lazyModel"),
              @Mapping(target = "contact", qualifiedByName = "lazyModel")})
    ContractEntity contractToContractEntity(Contract contract);

    // The collection methods carry no qualifier, so MapStruct maps each element with the
    // single-object methods above and the same trimming applies.
    List<Contract> contractEntitiesToContracts(List<ContractEntity> entities);

    Set<ContractEntity> contractSetToContractEntitySet(Set<Contract> contracts);

    Set<Contract> contractEntitySetToContracts(Set<ContractEntity> entities);


}
