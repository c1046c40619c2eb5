/*
 * Exercises the contact service against the database. It creates, reads back, updates and removes
 * one contact; lists a user's contacts; and finds contacts by EPP id and by a tomas id stored in a
 * JSON extids field. Records come from the base class builders, each freshly tagged, so filters by
 * city or user see only this test's rows.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.domain.ContactEntity;
import entities.domain.UserEntity;
import entities.repository.ContactRepository;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import service.entity.dto.City;
import service.entity.dto.Contact;
import service.entity.dto.User;

class ContactServiceTest extends ServiceTestBase {

    @Autowired
    private ContactRepository contactRepository;

    @Test
    void contacts() {
        City city = city(region(country(tag())), 1);
        Contact contact = new Contact();
        contact.setUser(user());
        contact.setCity(city);
        contact.setRegion(city.getRegion());
        contact.setCountry(city.getCountry());
        contacts.save(contact);
        Long id = contact.getId();

        Contact read = contacts.get(id);
        assertEquals(contact.getUser().getId(), read.getUser().getId());
        assertEquals(city.getId(), read.getCity().getId());
        assertEquals(city.getRegion().getId(), read.getRegion().getId());
        assertEquals(city.getCountry().getId(), read.getCountry().getId());
        assertEquals(id, contacts.getEntity(id).getId());
        // Params filter on the entity, not the DTO, so the city is fetched through the city
        // service first. The city is new, so exactly one contact matches.
        Map<String, Object> params = Map.of("city", cities.getEntity(city.getId()));
        assertEquals(id, contacts.getRowsByParams(params).get(0).getId());
        assertEquals(1L, contacts.getCountByParams(params));
        assertTrue(contacts.getAll().stream().anyMatch(c -> id.equals(c.getId())));

        contact.setPhone("+998 71 000 00 00");
        contacts.save(contact);
        assertEquals(contact.getPhone(), contacts.getModel(id).getPhone());

        contacts.remove(contact);
        assertThrows(EntityNotFoundException.class, () -> contacts.get(id));
    }

    @Test
    void allContactsLeaveOutRemovedAndOthersAndPutThePrimaryFirst() {
        // The owner gets a secondary contact, a primary one and a removed primary; another user
        // gets one more. Only the owner's two live contacts come back, with the primary first even
        // though it was created second.
        User owner = user();
        Contact secondary = contact(owner, false, false);
        Contact primary = contact(owner, true, false);
        contact(owner, true, true);
        contact(user(), true, false);

        UserEntity ownerEntity = users.getEntity(owner.getId());
        List<Contact> all = contacts.getAllContacts(ownerEntity);
        assertEquals(List.of(primary.getId(), secondary.getId()), all.stream().map(Contact::getId).toList());
    }

    @Test
    void contactsFoundByEppIdAndTomasIdOrNull() {
        String eppid = tag();
        // The random id falls between 100000 and 900099999, so repeated runs against the same
        // database are unlikely to collide.
        int tomasId = 100000 + new Random().nextInt(900000000);
        ContactEntity entity = new ContactEntity();
        entity.setEppid(eppid);
        // extids holds JSON, and findContactByTomasId must match on the number under the tomas
        // key.
        entity.setExtids("{\"tomas\":" + tomasId + "}");
        // Saved with the repository directly, with only eppid and extids set and no user or city.
        contactRepository.save(entity);

        assertEquals(entity.getId(), contacts.findContactByEPPId(eppid).getId());
        assertEquals(entity.getId(), contacts.findContactByTomasId(String.valueOf(tomasId)).getId());
        // Prefixing "no " gives values that cannot match, and both finders must return null rather
        // than throw.
        assertNull(contacts.findContactByEPPId("no " + eppid));
        assertNull(contacts.findContactByTomasId("no " + tomasId));
    }
}
