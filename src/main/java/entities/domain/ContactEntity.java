/*
 * Persisted contact record of a user: person, organization, address, passport and banking details,
 * with links to the user and to a country, region and city.
 */
package entities.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "contacts")
public class ContactEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Many contacts can share one user.
     */
    @ManyToOne
    private UserEntity user;
    private String contactType;
    private String contactName;
    private String organization;
    private String email;
    private String phone;
    private String fax;
    @ManyToOne
    private CountryEntity country;
    @ManyToOne
    private RegionEntity region;
    @ManyToOne
    private CityEntity city;
    private String address;
    private String postal;
    private Calendar birthday;
    private String passport;
    private String passportCode;
    private String passportWhom;
    private Calendar passportExpired;
    private String bankName;
    private String rs;
    private String vatregnum;
    private Calendar verifiedTill;
    /**
     * Boolean wrappers, so these flags may be null as well as true or false.
     */
    private Boolean primaryContact;
    private Boolean removed;
    /**
     * The Contact DTO has no eppid or extids field, so neither value reaches it.
     */
    private String eppid;
    // JSON such as {"tomas":42}
    private String extids;
}
