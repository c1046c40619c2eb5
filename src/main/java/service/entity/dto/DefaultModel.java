/*
 * Gives DTOs default JSON conversion with Jackson. toJson writes the object itself, toJsonArray
 * writes whatever collection is passed in, and fromJsonToModel reads JSON into a new instance of
 * the caller's own runtime class. Each call builds its own ObjectMapper, so no mapper state is
 * shared between calls.
 */
package service.entity.dto;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collection;

public interface DefaultModel<T> {

    default String toJson() {
        ObjectMapper objectMapper = new ObjectMapper();
        String out;
        try {
            // Jackson annotations on the implementing class apply here, so on User the password
            // field is left out and newPassword is never written.
            out = objectMapper.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            out = "{/*" + e.getMessage() + "*/}";
        }
        return out;
    }

    default String toJsonArray(Collection<?> collection) {
        ObjectMapper objectMapper = new ObjectMapper();
        String out;
        try {
            out = objectMapper.writeValueAsString(collection);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            out = "{/*" + e.getMessage() + "*/}";
        }
        return out;
    }

    default T fromJsonToModel(String json) {
        // Unknown properties are skipped rather than failing, so JSON with extra fields still
        // reads.
        ObjectMapper objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            // The target type is this object's runtime class, so call it on an instance of the
            // wanted type, e.g. new User().fromJsonToModel(json); this instance is left unchanged
            // and a new one is returned.
            return (T) objectMapper.readValue(json, this.getClass());
        } catch (JsonProcessingException e) {
            // Malformed or mismatched JSON surfaces as IllegalArgumentException, with the Jackson
            // exception as its cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
