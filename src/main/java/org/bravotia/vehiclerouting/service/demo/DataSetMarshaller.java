/*
 * Converts DataSet objects to and from JSON with the injected Jackson ObjectMapper. Jackson's
 * checked exceptions become unchecked ones, so callers need no throws clause: marshal fails with
 * IllegalStateException, unmarshal of a bad string fails with IllegalArgumentException, and
 * unmarshalAll of a stream fails with UncheckedIOException.
 */
package org.bravotia.vehiclerouting.service.demo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes and reads data sets as JSON.
 */
@ApplicationScoped
public class DataSetMarshaller {

    private final ObjectMapper objectMapper;

    @Inject
    public DataSetMarshaller(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public String marshal(DataSet dataSet) {
        try {
            return objectMapper.writeValueAsString(dataSet);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Failed to marshal " + dataSet, e);
        }
    }

    public DataSet unmarshal(String json) {
        try {
            return objectMapper.readValue(json, DataSet.class);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Not a data set: " + json, e);
        }
    }

    /**
     * @param json a JSON array of data sets
     */
    public List<DataSet> unmarshalAll(InputStream json) {
        try {
            return objectMapper.readValue(json, new TypeReference<List<DataSet>>() {
            });
        } catch (IOException e) {
            // JsonProcessingException is a subclass of IOException, so malformed JSON in the
            // stream also ends here as UncheckedIOException, not as IllegalArgumentException as in
            // unmarshal.
            throw new UncheckedIOException("Failed to read data sets", e);
        }
    }
}
