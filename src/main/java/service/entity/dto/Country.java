/*
 * Serializable DTO that mirrors CountryEntity field for field: id, iso2, iso3 and name.
 */
package service.entity.dto;

import java.io.Serial;
import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
public class Country implements Serializable, DefaultModel<Country> {

    @Serial
    private static final long serialVersionUID = 1L;

    private Long id;
    private String iso2;
    private String iso3;
    private String name;
}
