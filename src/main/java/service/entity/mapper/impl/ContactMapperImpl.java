/*
 * Converts contacts between ContactEntity and the Contact DTO in both directions, one at a time or
 * as a List or Set. Each collection method calls the single-element method once per element. Plain
 * fields are copied by reference. City and region go through the no-country mappers, so the city
 * keeps only id, important and name, and the region keeps only id and name. Country gets a full
 * copy, and user goes through UserMapper, which also converts that user's package set. No mapping
 * context is passed, so a nested object reached twice is converted into two separate copies.
 */
package service.entity.mapper.impl;

import entities.domain.ContactEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import service.entity.dto.Contact;
import service.entity.mapper.CityMapper;
import service.entity.mapper.ContactMapper;
import service.entity.mapper.CountryMapper;
import service.entity.mapper.RegionMapper;
import service.entity.mapper.UserMapper;

@Component
public class ContactMapperImpl implements ContactMapper {

    @Autowired
    private CountryMapper countryMapper;
    @Autowired
    private RegionMapper regionMapper;
    @Autowired
    private UserMapper userMapper;
    @Autowired
    private CityMapper cityMapper;

    @Override
    public Contact contactEntityToContact(ContactEntity entity) {
        if (entity == null) {
            return null;
        }

        Contact contact = new Contact();

        // The no-country variants leave the nested city's and region's own country links unset.
        // The contact's country is carried in its own field below.
        contact.setCity(cityMapper.noCountryCityEntityToCity(entity.getCity()));
        contact.setRegion(regionMapper.noCountryRegionEntityToRegion(entity.getRegion()));
        contact.setAddress(entity.getAddress());
        contact.setBankName(entity.getBankName());
        contact.setBirthday(entity.getBirthday());
        contact.setContactName(entity.getContactName());
        contact.setContactType(entity.getContactType());
        contact.setCountry(countryMapper.countryEntityToCountry(entity.getCountry()));
        contact.setEmail(entity.getEmail());
        contact.setFax(entity.getFax());
        contact.setId(entity.getId());
        contact.setOrganization(entity.getOrganization());
        contact.setPassport(entity.getPassport());
        contact.setPassportCode(entity.getPassportCode());
        contact.setPassportExpired(entity.getPassportExpired());
        contact.setPassportWhom(entity.getPassportWhom());
        contact.setPhone(entity.getPhone());
        contact.setPostal(entity.getPostal());
        contact.setPrimaryContact(entity.getPrimaryContact());
        contact.setRemoved(entity.getRemoved());
        contact.setRs(entity.getRs());
        // Delegates to UserMapper.userEntityToUser, so the contact's DTO holds the user's fields
        // as copied there, including the password fields and the package set.
        contact.setUser(userMapper.userEntityToUser(entity.getUser()));
        contact.setVatregnum(entity.getVatregnum());
        contact.setVerifiedTill(entity.getVerifiedTill());

        return contact;
    }

    @Override
    public List<Contact> contactEntitiesToContacts(List<ContactEntity> entityList) {
        // A null list maps to null, not to an empty list. Null elements become null entries, so
        // the output has the same size and order as the input.
        if (entityList == null) {
            return null;
        }

        List<Contact> list = new ArrayList<Contact>(entityList.size());
        for (ContactEntity contactEntity : entityList) {
            list.add(contactEntityToContact(contactEntity));
        }

        return list;
    }

    @Override
    public Set<ContactEntity> contactSetToContactEntitySet(Set<Contact> contacts) {
        if (contacts == null) {
            return null;
        }

        // The capacity is sized so the set never needs to grow at the default 0.75 load factor.
        // For example, 30 contacts give 30 / 0.75 + 1 = 41, while 6 contacts give 9, which is
        // raised to the floor of 16. LinkedHashSet keeps the source set's iteration order. If two
        // contacts map to equal entities, whether they collapse into one depends on
        // ContactEntity's equals.
        Set<ContactEntity> set = new LinkedHashSet<ContactEntity>(Math.max((int) (contacts.size() / .75f) + 1, 16));
        for (Contact contact : contacts) {
            set.add(contactToContactEntity(contact));
        }

        return set;
    }

    @Override
    public Set<Contact> contactEntitySetToContacts(Set<ContactEntity> entities) {
        if (entities == null) {
            return null;
        }

        // Applies the same sizing and ordering rules as contactSetToContactEntitySet, in the
        // entity-to-DTO direction.
        Set<Contact> set = new LinkedHashSet<Contact>(Math.max((int) (entities.size() / .75f) + 1, 16));
        for (ContactEntity contactEntity : entities) {
            set.add(contactEntityToContact(contactEntity));
        }

        return set;
    }

    @Override
    public ContactEntity contactToContactEntity(Contact contact) {
        if (contact == null) {
            return null;
        }

        ContactEntity contactEntity = new ContactEntity();

        // Mirrors contactEntityToContact. City and region lose their nested links, country is
        // copied in full, and user goes through UserMapper.userToUserEntity.
        contactEntity.setCity(cityMapper.noCountryCityToCityEntity(contact.getCity()));
        contactEntity.setRegion(regionMapper.noCountryRegionToRegionEntity(contact.getRegion()));
        contactEntity.setAddress(contact.getAddress());
        contactEntity.setBankName(contact.getBankName());
        contactEntity.setBirthday(contact.getBirthday());
        contactEntity.setContactName(contact.getContactName());
        contactEntity.setContactType(contact.getContactType());
        contactEntity.setCountry(countryMapper.countryToCountryEntity(contact.getCountry()));
        contactEntity.setEmail(contact.getEmail());
        contactEntity.setFax(contact.getFax());
        contactEntity.setId(contact.getId());
        contactEntity.setOrganization(contact.getOrganization());
        contactEntity.setPassport(contact.getPassport());
        contactEntity.setPassportCode(contact.getPassportCode());
        contactEntity.setPassportExpired(contact.getPassportExpired());
        contactEntity.setPassportWhom(contact.getPassportWhom());
        contactEntity.setPhone(contact.getPhone());
        contactEntity.setPostal(contact.getPostal());
        contactEntity.setPrimaryContact(contact.getPrimaryContact());
        contactEntity.setRemoved(contact.getRemoved());
        contactEntity.setRs(contact.getRs());
        contactEntity.setUser(userMapper.userToUserEntity(contact.getUser()));
        contactEntity.setVatregnum(contact.getVatregnum());
        contactEntity.setVerifiedTill(contact.getVerifiedTill());

        return contactEntity;
    }

}
