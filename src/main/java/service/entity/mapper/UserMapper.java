/*
 * MapStruct mapper between UserEntity and User. Packages always go through WhmPackageMapper's
 * lazyModel methods, which drop users, so mapping a user never maps back into users. The justUser
 * pair repeats the same mapping under the lazyModel name for mappers that ask for it.
 */
package service.entity.mapper;

import entities.domain.UserEntity;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Named;

import service.entity.dto.User;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {RoleMapper.class, WhmPackageMapper.class})
public interface UserMapper {

    @Mapping(target = "whmPackages", qualifiedByName = "lazyModel")
    User userEntityToUser(UserEntity entity);

    // This method is unqualified, so each element uses userEntityToUser; MapStruct leaves @Named
    // methods out of automatic selection.
    List<User> userEntitiesToUsers(List<UserEntity> entities);

    @Mapping(target = "whmPackages", qualifiedByName = "lazyModel")
    UserEntity userToUserEntity(User user);

    @Named("lazyModel")
    @Mapping(target = "whmPackages", qualifiedByName = "lazyModel")
    UserEntity justUserToUserEntity(User user);


    @Named("lazyModel")
    @Mapping(target = "whmPackages", qualifiedByName = "lazyModel")
    User justUserEntityToUser(UserEntity entity);
}
