/*
 * Serializes and binds the MVC paging, Select2 and REST result objects through a plain Jackson
 * ObjectMapper, and checks the JSON field names and values a client would see. Every writing test
 * turns its object into a tree with the write helper, so the assertions read JSON nodes, not Java
 * getters. The PageDTO test goes the other way and binds a request body into objects.
 */
package org.oblevik.anywhere.common.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.oblevik.anywhere.common.exceptions.CommonRuntimeException;
import org.oblevik.anywhere.common.mvc.page.PageJson;
import org.oblevik.anywhere.common.mvc.page.rest.request.PageDTO;
import org.oblevik.anywhere.common.mvc.rest.basic.BaseRestStatus;
import org.oblevik.anywhere.common.mvc.rest.basic.ResultDTO;
import org.oblevik.anywhere.common.mvc.rest.json.ResultJsonSchemaDTO;
import org.oblevik.anywhere.common.mvc.select.Select2DTO;
import org.oblevik.jsonmeta.JsonSchema;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The paging, Select2 and REST objects as a controller answers or receives them through Jackson.
 */
public class MvcJsonTest {

    /**
     * A default mapper with no modules registered, so only the objects' own annotations shape the
     * JSON.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Row type with a name and an age; the extra age shows which properties survive a copy into
     * UserView.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class User {
        private String name;
        private int age;
    }

    /**
     * Has only a name, so copying a User into it drops the age.
     */
    @Data
    public static class UserView {
        private String name;
    }

    /**
     * Round-trips through a string so the tree matches what would be sent over the wire.
     */
    private JsonNode write(Object value) throws Exception {
        return mapper.readTree(mapper.writeValueAsString(value));
    }

    @Test
    public void pageJsonFromListReportsTotalAsFiltered() throws Exception {
        // The list constructor takes draw, total and rows; the total is expected as both
        // recordsTotal and recordsFiltered.
        JsonNode json = write(new PageJson<>(4, 50, Arrays.asList(new User("ann", 30))));

        assertEquals(4, json.get("draw").asInt());
        assertEquals(50, json.get("recordsTotal").asInt());
        assertEquals(50, json.get("recordsFiltered").asInt());
        assertEquals("ann", json.get("data").get(0).get("name").asText());
    }

    @Test
    public void pageJsonCopiesRowsIntoAnotherClass() throws Exception {
        // Passing a target class makes PageJson build one UserView per row and copy the matching
        // properties into it, as the assertions show.
        PageJson<UserView> page = new PageJson<>(1, 2, Arrays.asList(new User("ann", 30), new User("bob", 40)),
                UserView.class);

        assertEquals(UserView.class, page.getData().get(1).getClass());
        JsonNode json = write(page);
        assertEquals("bob", json.get("data").get(1).get("name").asText());
        // age is absent because UserView has no such property.
        assertNull(json.get("data").get(1).get("age"));
    }

    @Test(expected = CommonRuntimeException.class)
    public void copyIntoClassWithoutNoArgumentConstructorFails() {
        // Integer has no no-argument constructor, so building a row copy fails with
        // CommonRuntimeException.
        new PageJson<User>(1, 1, Arrays.asList(new User("ann", 30)), Integer.class);
    }

    @Test
    public void pageJsonFromSpringPage() throws Exception {
        List<User> users = Arrays.asList(new User("ann", 30));
        // Page index 1 of size 1 with 3 records in total: draw 2 is passed separately, and both
        // totals come from the page's total of 3, not from its one row.
        JsonNode json = write(new PageJson<>(new PageImpl<>(users, new PageRequest(1, 1), 3), 2));

        assertEquals(2, json.get("draw").asInt());
        assertEquals(3, json.get("recordsTotal").asInt());
        assertEquals(3, json.get("recordsFiltered").asInt());
        assertEquals(30, json.get("data").get(0).get("age").asInt());
    }

    @Test
    public void pageDtoIsBoundFromJsonAndLooksUpFilters() throws Exception {
        // The filter values mix a string and a number to show that getStr returns text for either
        // kind.
        String body = "{\"pageParms\":{\"pageIndex\":2,\"pageSize\":20},"
                + "\"collection\":{\"filters\":[{\"field\":\"name\",\"operator\":\"EQ\",\"value\":\"ann\"},"
                + "{\"field\":\"age\",\"operator\":\"EQ\",\"value\":30}]},"
                + "\"orders\":[{\"field\":\"name\",\"direction\":\"DESC\"}]}";

        PageDTO page = mapper.readValue(body, PageDTO.class);

        assertEquals(2, page.getPageParms().getPageIndex());
        assertEquals(20, page.getPageParms().getPageSize());
        assertEquals("DESC", page.getOrders().iterator().next().getDirection());
        assertEquals("ann", page.getStr("name"));
        // The numeric 30 comes back as the string 30.
        assertEquals("30", page.getStr("age"));
        assertNull(page.getStr("email"));
        // A PageDTO built from index and size alone has no filters, and getStr then returns null
        // without throwing.
        assertNull(new PageDTO(1, 10).getStr("name"));
    }

    @Test
    public void select2Response() throws Exception {
        // The arguments are total count, incomplete flag and data; the JSON keys keep their
        // underscores.
        JsonNode json = write(new Select2DTO(2, false, Arrays.asList("a", "b")));

        assertEquals(2, json.get("total_count").asInt());
        assertFalse(json.get("incomplete_results").asBoolean());
        assertEquals("b", json.get("data").get(1).asText());
        // Reading the tree back shows the same type also deserializes.
        assertEquals(2, mapper.treeToValue(json, Select2DTO.class).getTotal_count());
    }

    @Test
    public void resultCarriesStatusAndSchema() throws Exception {
        JsonSchema schema = new JsonSchema();
        schema.put("type", "object");

        // jsonSchema and status both return the DTO, so they chain; the status fills code,
        // description and message.
        JsonNode json = write(new ResultJsonSchemaDTO().jsonSchema(schema).status(BaseRestStatus.RESULT_NO_DATA));

        assertEquals("40001", json.get("code").asText());
        assertEquals("data not found", json.get("description").asText());
        assertEquals("未找到数据", json.get("message").asText());
        assertEquals("object", json.get("jsonSchema").get("type").asText());
        // The success status carries code 0, checked here on the plain ResultDTO.
        assertEquals("0", write(new ResultDTO().status(BaseRestStatus.RESULT_SUCCESS)).get("code").asText());
    }
}
