/*
 * Checks the mappers between persistence entities and DTOs without touching the database; entities
 * are built in memory, and only the mapper beans come from the Spring context. It covers round
 * trips, the BigDecimal-to-double cost conversion, and object reuse within one list mapping. It
 * also covers the variants that leave out the country, and packages reached from a user or
 * contract arriving without their users.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import entities.domain.CityEntity;
import entities.domain.ContactEntity;
import entities.domain.ContractEntity;
import entities.domain.CountryEntity;
import entities.domain.RegionEntity;
import entities.domain.UserEntity;
import entities.domain.WhmPackageEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import service.entity.dto.City;
import service.entity.dto.Contact;
import service.entity.dto.Contract;
import service.entity.mapper.CityMapper;
import service.entity.mapper.ContactMapper;
import service.entity.mapper.ContractMapper;
import service.entity.mapper.RegionMapper;
import service.entity.mapper.UserMapper;

@SpringBootTest
class MappingTest {

    @Autowired
    private CityMapper cityMapper;
    @Autowired
    private RegionMapper regionMapper;
    @Autowired
    private ContactMapper contactMapper;
    @Autowired
    private ContractMapper contractMapper;
    @Autowired
    private UserMapper userMapper;

    /**
     * Builds a city tied to a region and a country with fixed ids 5, 4 and 3. The country is
     * reachable both directly and through the region, so tests can tell which path a mapper keeps.
     */
    private static CityEntity cityEntity() {
        CountryEntity country = new CountryEntity();
        country.setId(3L);
        country.setName("Uzbekistan");
        RegionEntity region = new RegionEntity();
        region.setId(4L);
        region.setName("Tashkent Region");
        region.setCountry(country);
        CityEntity city = new CityEntity();
        city.setId(5L);
        city.setName("Tashkent");
        city.setImportant(2);
        city.setRegion(region);
        city.setCountry(country);
        return city;
    }

    @Test
    void entitiesAndDtosMapBothWays() {
        City city = cityMapper.cityEntityToCity(cityEntity());
        assertEquals("Tashkent", city.getName());
        assertEquals("Tashkent Region", city.getRegion().getName());
        assertEquals("Uzbekistan", city.getCountry().getName());
        // Mapping back keeps the related ids: region 4 and country 3.
        CityEntity back = cityMapper.cityToCityEntity(city);
        assertEquals(4L, back.getRegion().getId());
        assertEquals(3L, back.getCountry().getId());

        // Cost 10.50 becomes the double 10.5 and maps back to BigDecimal 10.5, with scale 1 rather
        // than 2. This matters because BigDecimal.equals also compares scale.
        ContractEntity contract = new ContractEntity();
        contract.setCost(new BigDecimal("10.50"));
        contract.setPaid(true);
        Contract model = contractMapper.contractEntityToContract(contract);
        assertEquals(10.5, model.getCost());
        assertEquals(new BigDecimal("10.5"), contractMapper.contractToContractEntity(model).getCost());
        assertEquals(true, contractMapper.contractToContractEntity(model).isPaid());
    }

    @Test
    void cityContextMapsASourceReachedTwiceToOneTarget() {
        CityEntity entity = cityEntity();
        // Within one list call, the same entity twice yields one shared City. Separate single
        // calls build distinct objects, so the reuse lasts only for a single call.
        List<City> mapped = cityMapper.cityEntitiesToCitys(List.of(entity, entity));
        assertSame(mapped.get(0), mapped.get(1));
        assertNotSame(cityMapper.cityEntityToCity(entity), cityMapper.cityEntityToCity(entity));
    }

    @Test
    void noCountryVariantsDropTheCountry() {
        CityEntity entity = cityEntity();
        // Even plain cityEntityToCity drops the region's country while keeping the city's own.
        // regionEntityToRegion keeps it, the no-country and list variants drop it, and
        // noCountryCityEntityToCity drops region and country entirely.
        assertNull(cityMapper.cityEntityToCity(entity).getRegion().getCountry());
        assertNotNull(regionMapper.regionEntityToRegion(entity.getRegion()).getCountry());
        assertNull(regionMapper.noCountryRegionEntityToRegion(entity.getRegion()).getCountry());
        assertNull(regionMapper.regionEntitiesToRegions(List.of(entity.getRegion())).get(0).getCountry());
        City nested = cityMapper.noCountryCityEntityToCity(entity);
        assertNull(nested.getRegion());
        assertNull(nested.getCountry());

        // Within a contact, the city and region arrive without countries while the contact's own
        // country is kept, so the country appears only at the top level.
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setCity(entity);
        contactEntity.setRegion(entity.getRegion());
        contactEntity.setCountry(entity.getCountry());
        Contact contact = contactMapper.contactEntitiesToContacts(List.of(contactEntity)).get(0);
        assertEquals("Tashkent", contact.getCity().getName());
        assertNull(contact.getCity().getCountry());
        assertNull(contact.getRegion().getCountry());
        assertEquals("Uzbekistan", contact.getCountry().getName());
    }

    @Test
    void packagesComeWithoutTheirUsers() {
        // Package 6 carries a user set and is reached from a user and from a contract. In both
        // cases the mapped package's users are null, while its id still maps.
        WhmPackageEntity whmPackage = new WhmPackageEntity();
        whmPackage.setId(6L);
        whmPackage.setUsers(Set.of(new UserEntity()));
        UserEntity user = new UserEntity();
        user.setWhmPackages(Set.of(whmPackage));
        ContractEntity contract = new ContractEntity();
        contract.setWhmPackage(whmPackage);

        assertNull(userMapper.userEntityToUser(user).getWhmPackages().iterator().next().getUsers());
        assertEquals(6L, contractMapper.contractEntityToContract(contract).getWhmPackage().getId());
        assertNull(contractMapper.contractEntityToContract(contract).getWhmPackage().getUsers());
    }
}
