/*
 * MapStruct context for object graphs whose links loop back, such as packages and users.
 */
package service.entity.mapper;

import java.util.IdentityHashMap;
import java.util.Map;

import org.mapstruct.BeforeMapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.TargetType;

/**
 * Remembers, by identity, the target built for each source within one mapping call, so a source
 * reached twice maps to a single target.
 */
public class CycleAvoidingMappingContext {

    private final Map<Object, Object> knownInstances = new IdentityHashMap<>();

    @BeforeMapping
    public <T> T getMappedInstance(Object source, @TargetType Class<T> targetType) {
        // A non-null result makes the generated mapper return this target instead of building
        // another one; on the first visit the lookup finds nothing and gives null.
        return targetType.cast(knownInstances.get(source));
    }

    @BeforeMapping
    public void storeMappedInstance(Object source, @MappingTarget Object target) {
        // Runs before properties are copied, so a loop that returns to this source finds the
        // target that is still being filled.
        knownInstances.put(source, target);
    }
}
