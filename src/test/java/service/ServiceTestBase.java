/*
 * Shared fixture for the service tests: subclasses get every entity service injected, plus
 * builders that create persisted records through those services. The builders chain, each taking
 * the DTO returned by the previous one, as in city(region(country(tag())), 1), so a test wires a
 * fresh hierarchy in one expression. Caches are cleared before each test, so cache assertions
 * never depend on an earlier test.
 */
package service;

import java.util.Calendar;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;

import service.entity.dto.City;
import service.entity.dto.Contact;
import service.entity.dto.Country;
import service.entity.dto.Region;
import service.entity.dto.User;
import service.entity.dto.WhmPackage;
import service.entity.service.CityService;
import service.entity.service.ContactService;
import service.entity.service.ContractService;
import service.entity.service.CountryService;
import service.entity.service.RegionService;
import service.entity.service.RoleService;
import service.entity.service.UserService;
import service.entity.service.WhmPackageService;

/**
 * The services as the application context wires them, on the real database. Every test makes its
 * own records, named by a fresh tag, and starts with empty caches.
 */
@SpringBootTest
public abstract class ServiceTestBase {

    @Autowired
    protected CountryService countries;
    @Autowired
    protected RegionService regions;
    @Autowired
    protected CityService cities;
    @Autowired
    protected ContactService contacts;
    @Autowired
    protected ContractService contracts;
    @Autowired
    protected WhmPackageService whmPackages;
    @Autowired
    protected RoleService roles;
    @Autowired
    protected UserService users;
    @Autowired
    private CacheManager cacheManager;

    /**
     * Clears every cache the manager knows of, not only named ones, so entries left by earlier
     * tests cannot be served here.
     */
    @BeforeEach
    void clearCaches() {
        cacheManager.getCacheNames().forEach(name -> cacheManager.getCache(name).clear());
    }

    /**
     * Takes the first twelve characters of a random UUID: eight hex digits, a hyphen and three
     * more. That is enough to keep names, iso2 codes and emails from colliding across runs.
     */
    protected static String tag() {
        return UUID.randomUUID().toString().substring(0, 12);
    }

    /**
     * Returns what create returns, which carries the new id. The iso2 gets its own tag, so
     * countries sharing a name still differ in iso2.
     */
    protected Country country(String name) {
        Country country = new Country();
        country.setName(name);
        country.setIso2(tag());
        return countries.create(country);
    }

    protected Region region(Country country) {
        Region region = new Region();
        region.setName(tag());
        region.setCountry(country);
        return regions.create(region);
    }

    /**
     * The city's country is copied from the region so the two agree, and important feeds ordering
     * by importance.
     */
    protected City city(Region region, int important) {
        City city = new City();
        city.setName(tag());
        city.setImportant(important);
        city.setRegion(region);
        city.setCountry(region.getCountry());
        return cities.create(city);
    }

    protected WhmPackage whmPackage() {
        WhmPackage whmPackage = new WhmPackage();
        whmPackage.setName(tag());
        whmPackage.setCost(12.5);
        return whmPackages.create(whmPackage);
    }

    /**
     * Email and username come from separate tags, and the password is a fixed value.
     */
    protected User user() {
        User user = new User(tag() + "@example.com");
        user.setUsername(tag());
        user.setPassword("secret");
        user.setDateCreated(Calendar.getInstance());
        return users.create(user);
    }

    /**
     * Sets the user, a tagged name and both flags as given; no city, region or country is
     * attached.
     */
    protected Contact contact(User user, Boolean primary, Boolean removed) {
        Contact contact = new Contact();
        contact.setUser(user);
        contact.setContactName(tag());
        contact.setPrimaryContact(primary);
        contact.setRemoved(removed);
        return contacts.create(contact);
    }
}
