/*
 * Serves GET api/dataset/export. It asks the demo service for the current data set and turns it
 * into JSON with the marshaller. A content-disposition header makes a browser save the reply as a
 * file.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.bravotia.vehiclerouting.service.demo.DataSetMarshaller;
import org.bravotia.vehiclerouting.service.demo.DemoService;

@Path("api/dataset")
public class DataSetDownloadResource {

    static final String FILE_NAME = "vrp_data_set.json";

    private final DemoService demoService;
    private final DataSetMarshaller dataSetMarshaller;

    @Inject
    public DataSetDownloadResource(DemoService demoService, DataSetMarshaller dataSetMarshaller) {
        this.demoService = demoService;
        this.dataSetMarshaller = dataSetMarshaller;
    }

    @GET
    @Path("export")
    @Produces(MediaType.APPLICATION_JSON)
    public Response export() {
        // The header names the download vrp_data_set.json, and the quotes around it keep the name
        // intact in the header value.
        return Response.ok(dataSetMarshaller.marshal(demoService.exportDataSet()))
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=\"" + FILE_NAME + "\"")
                .build();
    }
}
