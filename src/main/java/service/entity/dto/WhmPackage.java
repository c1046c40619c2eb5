/*
 * Serializable DTO for WhmPackageEntity, with cost as a Double and its users as User DTOs.
 */
package service.entity.dto;

import java.io.Serial;
import java.io.Serializable;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
public class WhmPackage implements Serializable, DefaultModel<WhmPackage> {

    @Serial
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String title;
    private String description;
    private Boolean hosting;
    private Integer price;
    private Double cost;
    private Integer quota;
    private Integer regtime;
    /**
     * Each User has a whmPackages set of its own, so this set can loop back to this package.
     */
    private Set<User> users;
}
