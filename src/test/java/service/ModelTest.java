/*
 * Unit-tests the DTOs' own behaviour without Spring or a database. It covers JSON writing and
 * reading, which user fields stay out of JSON, and how roles derive their name from the id and
 * compare. It also covers the user's default role, super-user ids and equality.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import service.entity.dto.Country;
import service.entity.dto.Role;
import service.entity.dto.User;

class ModelTest {

    @Test
    void jsonRoundTripIgnoresUnknownPropertiesAndRejectsMalformedInput() {
        Country country = new Country();
        country.setId(7L);
        country.setName("Uzbekistan");
        String json = country.toJson();
        assertTrue(json.contains("\"name\":\"Uzbekistan\""));
        // toJsonArray wraps the element JSON in square brackets, so for one country it equals "["
        // + toJson() + "]".
        assertEquals("[" + json + "]", country.toJsonArray(List.of(country)));

        // An extra property is spliced in after the opening brace, and reading must skip it.
        // Truncated JSON must surface as IllegalArgumentException.
        Country read = new Country().fromJsonToModel(json.replace("{", "{\"unknown\":1,"));
        assertEquals(7L, read.getId());
        assertEquals("Uzbekistan", read.getName());
        assertThrows(IllegalArgumentException.class, () -> new Country().fromJsonToModel("{\"name\":"));
    }

    @Test
    void userPasswordIsNeitherWrittenNorRead() {
        User user = new User("a@example.com");
        user.setId(5L);
        user.setPassword("secret");
        user.setNewPassword("new secret");
        String json = user.toJson();
        assertTrue(json.contains("a@example.com"));
        // Neither password nor newPassword may appear, since both values contain the checked word.
        // A fresh user writes super as false.
        assertFalse(json.contains("secret"));
        assertTrue(new User("c@example.com").toJson().contains("\"super\":false"));

        // A password in incoming JSON is ignored as well, so it reads back as null.
        User read = new User().fromJsonToModel("{\"email\":\"b@example.com\",\"password\":\"secret\"}");
        assertEquals("b@example.com", read.getEmail());
        assertNull(read.getPassword());
    }

    @Test
    void rolesAreNamedByIdAndEqualById() {
        // Id 1 is named admin, and any other id, here 2 and 7, is named user, for int and long
        // constructors alike. Equality and hashCode depend only on the id, so renaming leaves the
        // hash unchanged, and a Role never equals a String.
        assertEquals("admin", new Role(1).getName());
        assertEquals("admin", new Role(1L).getName());
        assertEquals("user", new Role(2).getName());
        Role other = new Role(7L);
        assertEquals("user", other.getName());
        assertEquals(7L, other.getId());
        Role renamed = new Role(7L);
        renamed.setName("reseller");
        assertEquals(other.hashCode(), renamed.hashCode());

        assertEquals(new Role(1), new Role(1L));
        assertEquals(new Role(1).hashCode(), new Role(1L).hashCode());
        assertNotEquals(new Role(1), new Role(2));
        assertNotEquals(new Role(1), "admin");
    }

    @Test
    void userRoleSuperUsersAndEquality() {
        User user = new User("a@example.com");
        // A new user defaults to Role.USER, and setRoleId(1) switches the derived role to admin.
        assertEquals(new Role(Role.USER), user.getRole());
        user.setRoleId(1L);
        assertEquals("admin", user.getRole().getName());

        // Ids 1, 6577, 12399 and 34524 count as super through both accessors; id 2 does not.
        for (long id : new long[] {1, 6577, 12399, 34524}) {
            user.setId(id);
            assertTrue(user.isSuper());
            assertTrue(user.getIsSuper());
        }
        user.setId(2L);
        assertFalse(user.isSuper());

        // Users compare by id alone, so different emails with equal ids are equal and hash alike,
        // while different ids are not equal.
        User same = new User("b@example.com");
        same.setId(2L);
        assertEquals(user, same);
        assertEquals(user.hashCode(), same.hashCode());
        same.setId(3L);
        assertNotEquals(user, same);
        assertNotEquals(user, "a@example.com");
    }
}
