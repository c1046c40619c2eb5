/*
 * Demonstration run. It starts the Spring context and creates a linked set of records through the
 * services in dependency order. It then reads each record back by id and prints it as JSON,
 * followed by the cities of a region, a user's contacts, the next contract number and whether the
 * contract is payable.
 */
package service;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import service.entity.dto.City;
import service.entity.dto.Contact;
import service.entity.dto.Contract;
import service.entity.dto.Country;
import service.entity.dto.Region;
import service.entity.dto.User;
import service.entity.dto.WhmPackage;
import service.entity.service.CityService;
import service.entity.service.ContactService;
import service.entity.service.ContractService;
import service.entity.service.CountryService;
import service.entity.service.RegionService;
import service.entity.service.UserService;
import service.entity.service.WhmPackageService;

/**
 * Example: boots the context and runs the services on a few records of its own.
 */
public class Example {

    public static void main(String[] args) {
        // try-with-resources closes the context when the block ends or throws.
        try (ConfigurableApplicationContext context = SpringApplication.run(ServiceApplication.class, args)) {
            CountryService countries = context.getBean(CountryService.class);
            RegionService regions = context.getBean(RegionService.class);
            CityService cities = context.getBean(CityService.class);
            WhmPackageService whmPackages = context.getBean(WhmPackageService.class);
            UserService users = context.getBean(UserService.class);
            ContactService contacts = context.getBean(ContactService.class);
            ContractService contracts = context.getBean(ContractService.class);

            Country country = new Country();
            country.setIso2("UZ");
            country.setIso3("UZB");
            country.setName("Uzbekistan");
            // The later get calls read the id from this same object, so create must leave it
            // holding its generated id.
            countries.create(country);

            Region region = new Region();
            region.setName("Tashkent Region");
            // Set from the DTO just created, so the region refers to a country that already has an
            // id; each later record is built the same way.
            region.setCountry(country);
            regions.create(region);

            City city = new City();
            city.setName("Tashkent");
            // CityRepository ranks the cities of a region by this value, highest first.
            city.setImportant(1);
            city.setRegion(region);
            city.setCountry(country);
            cities.create(city);

            WhmPackage whmPackage = new WhmPackage();
            whmPackage.setName("basic");
            // A Double here, stored as BigDecimal in WhmPackageEntity.
            whmPackage.setCost(9.5);
            whmPackages.create(whmPackage);

            User user = new User("owner@example.com");
            user.setUsername("owner");
            user.setPassword("secret");
            user.setDateCreated(Calendar.getInstance());
            // The package is attached from the user's side, which owns the join table in
            // UserEntity.
            user.setWhmPackages(Set.of(whmPackage));
            users.create(user);

            Contact contact = new Contact();
            contact.setUser(user);
            contact.setContactName("Owner");
            contact.setCountry(country);
            contact.setRegion(region);
            contact.setCity(city);
            contact.setPrimaryContact(true);
            contact.setRemoved(false);
            contacts.create(contact);

            Contract contract = new Contract();
            // The number is taken from the service before saving, so the contract is created with
            // it already set.
            contract.setNumber(contracts.nextNumber());
            contract.setUser(user);
            contract.setContact(contact);
            contract.setWhmPackage(whmPackage);
            contract.setCost(9.5);
            contract.setValid(true);
            contract.setDateCreated(Calendar.getInstance());
            contracts.create(contract);

            System.out.println("country:  " + countries.get(country.getId()).toJson());
            System.out.println("region:   " + regions.get(region.getId()).toJson());
            System.out.println("city:     " + cities.get(city.getId()).toJson());
            System.out.println("package:  " + whmPackages.get(whmPackage.getId()).toJson());
            System.out.println("user:     " + users.get(user.getId()).toJson());
            System.out.println("contact:  " + contacts.get(contact.getId()).toJson());
            System.out.println("contract: " + contracts.get(contract.getId()).toJson());
            // The region goes in as an entity under the plain key region, so BaseRepositoryImpl
            // matches it with an equality test on that attribute.
            System.out.println("cities of the region: " + city.toJsonArray(
                    cities.getRowsByParams(Map.of("region", regions.getEntity(region.getId())))));
            // getEntity supplies the user as an entity for the contact lookup.
            System.out.println("contacts of the user: " + contact.toJsonArray(
                    contacts.getAllContacts(users.getEntity(user.getId()))));
            System.out.println("next contract number: " + contracts.nextNumber());
            System.out.println("contract payable: " + contracts.getPayAble(contract));
        }
    }
}
