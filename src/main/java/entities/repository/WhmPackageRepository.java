/*
 * WhmPackageEntity repository with only the shared list and count, both of which hand the
 * BaseResult unchanged to findRows and countRows.
 */
package entities.repository;

import entities.domain.WhmPackageEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface WhmPackageRepository extends BaseRepository<WhmPackageEntity> {

    default List<WhmPackageEntity> findWhmPackages(BaseResult params) {
        return findRows(params);
    }

    default Long countWhmPackages(BaseResult params) {
        return countRows(params);
    }
}
