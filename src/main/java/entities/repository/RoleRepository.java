/*
 * Role repository with only the shared list and count, each passing the BaseResult to findRows or
 * countRows in BaseRepositoryImpl.
 */
package entities.repository;

import entities.domain.RoleEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface RoleRepository extends BaseRepository<RoleEntity> {

    default List<RoleEntity> findRoles(BaseResult params) {
        return findRows(params);
    }

    default Long countRoles(BaseResult params) {
        return countRows(params);
    }
}
