/*
 * Serves Contact DTOs through ContactRepository and ContactMapper, with Spring caches only on
 * single objects: Contact and ContactEntity by id. Lists and counts go to the repository uncached,
 * so create needs no eviction, while save and remove evict the per-id entries when the id is
 * non-null. The named lookups build a filter map, wrap it in BaseResult and run it through
 * getRowsByParams. The two single-contact lookups limit the query to one row and return null when
 * nothing matches.
 */
package service.entity.service.impl;

import entities.domain.ContactEntity;
import entities.domain.UserEntity;
import entities.repository.ContactRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

import service.entity.dto.Contact;
import service.entity.mapper.ContactMapper;
import service.entity.service.ContactService;

@Service
public class ContactServiceImpl implements ContactService {

    @Autowired
    private ContactRepository repository;
    @Autowired
    private ContactMapper mapper;
    

    public ContactServiceImpl() {

    }



    @Override
    public List<Contact> getRowsByParams(BaseResult params) {
        return mapper.contactEntitiesToContacts(repository.findContacts(params));
    }

    @Override
    public Long getCountByParams(BaseResult params) {
        return repository.countContacts(params);
    }

    @Override
    @Cacheable(value = "Contact", key = "#id", condition = "#id!=null")
    public Contact get(Long id) {
        return mapper.contactEntityToContact(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("Contact not found by id " + id)));
    }

    @Override
    public Contact create(Contact contact) {
        ContactEntity entity = getEntity(contact);
        repository.save(entity);
        contact.setId(entity.getId());
        return contact;
    }

    @Override
    @Cacheable(value = "Contact", key = "#entity.id", condition = "#entity.id!=null")
    public Contact getModel(ContactEntity entity) {
        return mapper.contactEntityToContact(entity);
    }

    @Override
    public ContactEntity getEntity(Contact model) {
        return mapper.contactToContactEntity(model);
    }

    @Override
    @CacheEvict(value = {"ContactEntity", "Contact"}, key = "#contact.id", condition = "#contact.id!=null")
    public void save(Contact contact) {
        // A null id marks a new contact, which create inserts; otherwise the mapped entity is
        // saved and the mapped result is discarded.
        if (contact.getId() == null) {
            create(contact);
        } else {
            getModel(repository.save(getEntity(contact)));
        }
    }

    @Override
    @CacheEvict(value = {"ContactEntity", "Contact"}, key = "#contact.id", condition = "#contact.id!=null")
    public void remove(Contact contact) {
        repository.delete(getEntity(contact));
    }

    @Override
    @Cacheable(value = "ContactEntity", key = "#id", condition = "#id!=null")
    public ContactEntity getEntity(Long id) {
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("ContactEntity not found by id " + id));
    }


    @Override
    public List<Contact> getAllContacts(UserEntity user) {
        // Filters on this user with removed set to false; the orderprimaryContact entry carries
        // the value " desc " with its surrounding spaces.
        Map<String, Object> params = new HashMap<>();
        params.put("user", user);
        params.put("removed", Boolean.FALSE);
        params.put("orderprimaryContact"," desc ");
        return getRowsByParams(new BaseResult(params));
    }

    @Override
    public Contact findContactByEPPId(String registrantId) {
        Map<String, Object> params = new HashMap<>();
        params.put("eppid", registrantId);
        // setMaxResults(1) limits the query to one row; no order entry is set, so when several
        // contacts match, the repository decides which one comes back.
        List<Contact> results = getRowsByParams(new BaseResult(params).setMaxResults(1));
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;

    }

    @Override
    public Contact findContactByTomasId(String registrantId) {
        Map<String, Object> params = new HashMap<>();
        // The registrant id is embedded in a pattern that is open at both ends, so any extids
        // value containing the fixed prefix followed by that id matches: id 42 gives %tomas":42%,
        // which also matches a stored tomas":421.
        params.put("like extids", "%tomas\":" + registrantId + "%");
        List<Contact> results = getRowsByParams(new BaseResult(params).setMaxResults(1));
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;

    }


    @Override
    public List<Contact> getAll() {
        return mapper.contactEntitiesToContacts(repository.findAll());
    }

}
