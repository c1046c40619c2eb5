/*
 * MapStruct mapper between ContactEntity and Contact in which every conversion, single or in a
 * collection, goes through the two lazyModel methods. Those methods trim nested data: the city
 * comes through CityMapper's NoCountry methods with no country or region, and the region comes
 * through RegionMapper's NoCountry methods without its country. The lazyModel name also lets
 * ContractMapper pick these for a contract's contact.
 */
package service.entity.mapper;

import entities.domain.ContactEntity;

import java.util.List;
import java.util.Set;

import org.mapstruct.IterableMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

import service.entity.dto.Contact;

@Mapper(componentModel = "spring",
        implementationPackage = "service.entity.mapper.impl",
        uses = {CountryMapper.class, RegionMapper.class, RoleMapper.class, UserMapper.class, CityMapper.class})
public interface ContactMapper {

    @Named("lazyModel")
    @Mappings({
              @Mapping(target = "city", qualifiedByName = "NoCountry"),
              @Mapping(target = "region", qualifiedByName = "NoCountry")})
    Contact contactEntityToContact(ContactEntity entity);

    // Each element goes through the lazyModel method, so list and set results are trimmed the same
    // way as single ones.
    @IterableMapping(qualifiedByName = "lazyModel")
    List<Contact> contactEntitiesToContacts(List<ContactEntity> entities);

    @IterableMapping(qualifiedByName = "lazyModel")
    Set<ContactEntity> contactSetToContactEntitySet(Set<Contact> contacts);

    @IterableMapping(qualifiedByName = "lazyModel")
    Set<Contact> contactEntitySetToContacts(Set<ContactEntity> entities);


    @Named("lazyModel")
    @Mappings({
              @Mapping(target = "city", qualifiedByName = "NoCountry"),
              @Mapping(target = "region", qualifiedByName = "NoCountry")})
    ContactEntity contactToContactEntity(Contact contact);


}
