/*
 * Contract repository: one lookup by contract number, plus list and count delegated to the shared
 * BaseResult queries.
 */
package entities.repository;

import entities.domain.ContractEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface ContractRepository extends BaseRepository<ContractEntity> {

    /**
     * Single result, and null when no contract has this number.
     */
    ContractEntity findByNumber(Integer number);

    default List<ContractEntity> findContracts(BaseResult params) {
        return findRows(params);
    }

    default Long countContracts(BaseResult params) {
        return countRows(params);
    }
}
