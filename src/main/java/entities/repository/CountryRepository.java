/*
 * Country repository: one lookup by iso2, plus list and count delegated to the shared BaseResult
 * queries.
 */
package entities.repository;

import entities.domain.CountryEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface CountryRepository extends BaseRepository<CountryEntity> {

    /**
     * Returns null when no country has this iso2.
     */
    CountryEntity findOneByIso2Equals(String iso2);

    default List<CountryEntity> findCountries(BaseResult params) {
        return findRows(params);
    }

    default Long countCountries(BaseResult params) {
        return countRows(params);
    }
}
