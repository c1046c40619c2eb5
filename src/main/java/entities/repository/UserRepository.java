/*
 * User lookups by exact email, username or newPassword, each giving one user or null, plus list
 * and count that pass a BaseResult to the shared base methods.
 */
package entities.repository;

import entities.domain.UserEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface UserRepository extends BaseRepository<UserEntity> {

    UserEntity findByEmailEquals(String email);

    UserEntity findByUsernameEquals(String username);

    UserEntity findByNewPasswordEquals(String newPassword);

    default List<UserEntity> findUsers(BaseResult params) {
        return findRows(params);
    }

    default Long countUsers(BaseResult params) {
        return countRows(params);
    }
}
