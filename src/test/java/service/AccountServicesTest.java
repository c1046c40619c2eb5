/*
 * Round-trip tests for the package, role and user services. Each test stores a record, reads it
 * back through every lookup, changes and saves it, then removes it and expects
 * EntityNotFoundException from get. The counts expect exactly one match, so every tag() value must
 * be held by no other row.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import service.entity.dto.Role;
import service.entity.dto.User;
import service.entity.dto.WhmPackage;

class AccountServicesTest extends ServiceTestBase {

    @Test
    void whmPackages() {
        // Expects whmPackage() to return a package that is already stored, with cost 12.5.
        WhmPackage whmPackage = whmPackage();
        Long id = whmPackage.getId();

        // The DTO cost is a Double, so 12.5 compares exactly.
        assertEquals(12.5, whmPackages.get(id).getCost());
        assertEquals(id, whmPackages.getModel(id).getId());
        // compareTo rather than equals, because BigDecimal equals also compares scale: 12.5 and
        // 12.50 are equal only under compareTo.
        assertEquals(0, whmPackages.getEntity(id).getCost().compareTo(new BigDecimal("12.5")));
        Map<String, Object> params = Map.of("name", whmPackage.getName());
        assertEquals(id, whmPackages.getRowsByParams(params).get(0).getId());
        assertEquals(1L, whmPackages.getCountByParams(params));
        assertTrue(whmPackages.getAll().stream().anyMatch(p -> id.equals(p.getId())));

        whmPackage.setTitle("updated");
        // The entity built from the DTO already carries the unsaved title, before save writes it.
        assertEquals("updated", whmPackages.getEntity(whmPackage).getTitle());
        whmPackages.save(whmPackage);
        assertEquals("updated", whmPackages.get(id).getTitle());

        whmPackages.remove(whmPackage);
        // After remove, get throws rather than returning null.
        assertThrows(EntityNotFoundException.class, () -> whmPackages.get(id));
    }

    @Test
    void roles() {
        // Relies on stored rows: admin, and user with id 2.
        assertEquals("admin", roles.getAdmin().getName());
        assertEquals(2L, roles.getUser().getId());
        assertEquals("user", roles.getUser().getName());

        Role role = new Role();
        role.setName(tag());
        // save on a new Role writes the generated id back into the same object.
        roles.save(role);
        Long id = role.getId();
        assertNotNull(id);
        assertEquals(role.getName(), roles.get(id).getName());
        assertEquals(id, roles.getEntity(id).getId());
        Map<String, Object> params = Map.of("name", role.getName());
        assertEquals(id, roles.getRowsByParams(params).get(0).getId());
        // getCountByParams accepts a BaseResult as well as a plain map.
        assertEquals(1L, roles.getCountByParams(new BaseResult(params)));
        assertTrue(roles.getAll().stream().anyMatch(r -> "admin".equals(r.getName())));

        role.setName("renamed " + id);
        // A second save of the same object updates the row, and getModel sees the new name under
        // the old id.
        roles.save(role);
        assertEquals(role.getName(), roles.getModel(id).getName());

        roles.remove(role);
        assertThrows(EntityNotFoundException.class, () -> roles.get(id));
    }

    @Test
    void users() {
        WhmPackage whmPackage = whmPackage();
        User user = new User(tag() + "@example.com");
        user.setUsername(tag());
        user.setNewPassword(tag());
        // Packages are set from the user, the owning side of the link, and checked on the copy
        // read back.
        user.setWhmPackages(Set.of(whmPackage));
        users.save(user);
        Long id = user.getId();
        assertNotNull(id);

        User read = users.get(id);
        assertEquals(user.getEmail(), read.getEmail());
        assertEquals(whmPackage.getId(), read.getWhmPackages().iterator().next().getId());
        assertEquals(id, users.getEntity(id).getId());
        assertEquals(id, users.findByEmailEquals(user.getEmail()).getId());
        // The overload with a flag is expected to find the same user.
        assertEquals(id, users.findByEmailEquals(user.getEmail(), true).getId());
        assertEquals(id, users.findByUsernameEquals(user.getUsername()).getId());
        assertEquals(id, users.findByNewPasswordEquals(user.getNewPassword()).getId());
        assertEquals(id, users.findUsersByEmailEquals(user.getEmail()).get(0).getId());
        assertEquals(id, users.findUsersByUsernameEquals(user.getUsername()).get(0).getId());
        // List lookups give an empty list, not null, when nothing matches.
        assertTrue(users.findUsersByEmailEquals("nobody " + id).isEmpty());
        assertTrue(users.findUsersByUsernameEquals("nobody " + id).isEmpty());
        Map<String, Object> params = Map.of("email", user.getEmail());
        assertEquals(id, users.getRowsByParams(params).get(0).getId());
        assertEquals(1L, users.getCountByParams(params));
        assertTrue(users.getAll().stream().anyMatch(u -> id.equals(u.getId())));
        // Here getAdmin gives the id 1, whereas roles.getAdmin() gives a role with a name.
        assertEquals(1L, users.getAdmin());

        user.setFirstName("updated");
        users.save(user);
        // Saving an existing user keeps its id.
        assertEquals(id, user.getId());
        assertEquals("updated", users.getModel(id).getFirstName());

        users.remove(user);
        assertThrows(EntityNotFoundException.class, () -> users.get(id));
    }
}
