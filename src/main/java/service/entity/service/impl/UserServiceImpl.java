/*
 * Serves User DTOs over UserRepository with UserMapper. Only per-id lookups are cached, in User
 * and UserEntity; row queries, counts and lookups by email, username or new password go to the
 * repository every time. save and remove evict the User and UserEntity entries for the user's id,
 * and save always delegates to create. Lookups by email and username map through
 * justUserEntityToUser, while get, getModel and findByNewPasswordEquals use userEntityToUser.
 */
package service.entity.service.impl;

import entities.domain.UserEntity;
import entities.repository.UserRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

import service.entity.dto.User;
import service.entity.mapper.UserMapper;
import service.entity.service.UserService;

@Service
public class UserServiceImpl implements UserService {
    @Autowired
    private UserRepository repository;
    @Autowired
    private UserMapper mapper;

    @Override
    @Cacheable(value = "User", key = "#id", condition = "#id!=null")
    public User get(Long id) {
        // Null ids bypass the User cache. An unknown id throws EntityNotFoundException, so nothing
        // is cached for it.
        return mapper.userEntityToUser(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("User not found by id " + id)));
    }

    @Override
    public User create(User user) {
        UserEntity entity = getEntity(user);
        // The id produced by saving is copied from entity back onto user. create carries no cache
        // annotation, so a direct call leaves cached entries unchanged.
        repository.save(entity);
        user.setId(entity.getId());
        return user;
    }

    @Override
    public List<User> getRowsByParams(BaseResult params) {
        // Not cached: each call runs findUsers with params and maps the result.
        return mapper.userEntitiesToUsers(repository.findUsers(params));
    }

    @Override
    public Long getAdmin() {
        // Returns a fixed id without touching the repository.
        return 1L;
    }

    @Override
    public User findByEmailEquals(String email) {
        return mapper.justUserEntityToUser(repository.findByEmailEquals(email));
    }

    @Override
    public User findByUsernameEquals(String username) {
        return mapper.justUserEntityToUser(repository.findByUsernameEquals(username));
    }

    @Override
    public User findByEmailEquals(String email, Boolean withoutCache) {
        return mapper.justUserEntityToUser(repository.findByEmailEquals(email));
    }

    @Override
    @CacheEvict(value = {"UserEntity", "User"}, key = "#user.id", condition = "#user.id!=null")
    public void save(User user) {
        // Both new and existing users go through create, which maps the DTO and calls
        // repository.save. For a non-null id, the User and UserEntity entries are evicted after
        // this returns.
        create(user);
    }

    @Override
    public Long getCountByParams(BaseResult params) {
        return repository.countUsers(params);
    }

    @Override
    @Cacheable(value = "User", key = "#entity.id", condition = "#entity.id!=null")
    public User getModel(UserEntity entity) {
        // Through the proxy, an id already in the User cache returns that cached DTO without
        // mapping entity.
        return mapper.userEntityToUser(entity);
    }

    /**
     * Always maps this model. Unlike getEntity(Long) it is not cached, so edits are not lost.
     */
    @Override
    public UserEntity getEntity(User model) {
        return mapper.justUserToUserEntity(model);
    }

    @Override
    @CacheEvict(value = {"UserEntity", "User"}, key = "#user.id")
    public void remove(User user) {
        // Deletes the row named by the DTO's id, then evicts that id from User and UserEntity.
        repository.delete(getEntity(user));
    }

    @Override
    @Cacheable(value = "UserEntity", key = "#id", condition = "#id!=null")
    public UserEntity getEntity(Long id) {
        // Caches the loaded entity under its id in UserEntity until save or remove evicts it.
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("UserEntity not found by id " + id));
    }

    @Override
    public List<User> getAll() {
        return mapper.userEntitiesToUsers(repository.findAll());
    }

    @Override
    public List<User> findUsersByEmailEquals(String email) {
        List<User> list = new ArrayList<>();
        // Wraps the single lookup in a list: empty when findByEmailEquals returns null, otherwise
        // one element.
        User user = findByEmailEquals(email);
        if (user != null)
            list.add(user);
        return list;
    }

    @Override
    public User findByNewPasswordEquals(String password) {
        // Looks the user up by the given new password value and maps it with userEntityToUser.
        return mapper.userEntityToUser(repository.findByNewPasswordEquals(password));
    }

    @Override
    public List<User> findUsersByUsernameEquals(String username) {
        List<User> list = new ArrayList<>();
        // Same as findUsersByEmailEquals, keyed by username: the list holds zero or one user.
        User user = findByUsernameEquals(username);
        if (user != null)
            list.add(user);
        return list;
    }
}
