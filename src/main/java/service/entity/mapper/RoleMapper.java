/*
 * MapStruct mapper between RoleEntity and Role with no helper mappers; lists map element by
 * element through roleEntityToRole.
 */
package service.entity.mapper;

import entities.domain.RoleEntity;

import java.util.List;

import org.mapstruct.Mapper;

import service.entity.dto.Role;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl")
public interface RoleMapper {

    Role roleEntityToRole(RoleEntity entity);

    List<Role> roleEntitiesToRoles(List<RoleEntity> entities);

    RoleEntity roleToRoleEntity(Role role);
}
