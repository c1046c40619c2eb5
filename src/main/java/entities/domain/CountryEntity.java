/*
 * Persisted country with iso2 and iso3 codes and a name.
 */
package entities.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "countries")
public class CountryEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * CountryRepository.findOneByIso2Equals looks countries up by this code, and it may be null.
     */
    private String iso2;
    private String iso3;
    private String name;
}
