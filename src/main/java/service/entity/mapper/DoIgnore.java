/*
 * MapStruct qualifier: methods carrying it are chosen only when a mapping asks for it, keeping
 * CityMapper's overloads out of automatic selection.
 */
package service.entity.mapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.mapstruct.Qualifier;

@Qualifier
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface DoIgnore {
}
