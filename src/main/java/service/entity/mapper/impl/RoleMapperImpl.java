/*
 * Spring bean that implements RoleMapper by hand. Each method copies id and name between
 * RoleEntity and Role, and the list method reuses the single-object mapping for each element.
 */
package service.entity.mapper.impl;

import entities.domain.RoleEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import service.entity.dto.Role;
import service.entity.mapper.RoleMapper;

/**
 * Copies id and name in both directions; a null argument gives null.
 */
@Component
public class RoleMapperImpl implements RoleMapper {

    @Override
    public Role roleEntityToRole(RoleEntity entity) {
        if (entity == null) {
            return null;
        }

        Role role = new Role();

        role.setId(entity.getId());
        role.setName(entity.getName());

        return role;
    }

    @Override
    public List<Role> roleEntitiesToRoles(List<RoleEntity> entityList) {
        // An empty list gives an empty list; null elements become null entries, and order and size
        // are kept.
        if (entityList == null) {
            return null;
        }

        // Sized to the input, since exactly one result is added per element.
        List<Role> list = new ArrayList<Role>(entityList.size());
        for (RoleEntity roleEntity : entityList) {
            list.add(roleEntityToRole(roleEntity));
        }

        return list;
    }

    @Override
    public RoleEntity roleToRoleEntity(Role role) {
        if (role == null) {
            return null;
        }

        RoleEntity roleEntity = new RoleEntity();

        roleEntity.setId(role.getId());
        roleEntity.setName(role.getName());

        return roleEntity;
    }

}
