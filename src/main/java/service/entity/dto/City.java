/*
 * Serializable DTO for CityEntity, holding its region and country as DTOs rather than entities.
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
public class City implements Serializable, DefaultModel<City> {

    @Serial
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Integer important;
    private Region region;
    private Country country;
}
