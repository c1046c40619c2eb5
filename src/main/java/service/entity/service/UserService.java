/*
 * Declares user operations on top of BaseService: DTO and entity conversion, entity lookup by id,
 * create, save and remove, single and multiple lookups by email or username, an email lookup
 * overload that takes a withoutCache flag, lookup by the newPassword value, and getAdmin returning
 * a Long.
 */
package service.entity.service;

import entities.domain.UserEntity;

import java.util.List;

import service.entity.dto.User;

public interface UserService extends BaseService<User> {
    User create(User user);

    Long getAdmin();

    User findByEmailEquals(String email);

    User findByUsernameEquals(String username);

    User findByEmailEquals(String email, Boolean withoutCache);

    void save(User user);

    User getModel(UserEntity entity);

    UserEntity getEntity(User model);

    void remove(User user);

    UserEntity getEntity(Long id);

    List<User> findUsersByEmailEquals(String email);

    User findByNewPasswordEquals(String newPassword);

    List<User> findUsersByUsernameEquals(String username);
}
