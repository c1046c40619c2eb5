/*
 * Contact repository with only the shared list and count: findContacts and countContacts pass the
 * BaseResult straight to findRows and countRows.
 */
package entities.repository;

import entities.domain.ContactEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface ContactRepository extends BaseRepository<ContactEntity> {

    default List<ContactEntity> findContacts(BaseResult params) {
        return findRows(params);
    }

    default Long countContacts(BaseResult params) {
        return countRows(params);
    }
}
