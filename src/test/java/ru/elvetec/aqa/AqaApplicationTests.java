/*
 * Boots the whole application on a random port and calls the demo accounts endpoint over real HTTP
 * through the auto-configured TestRestTemplate, checking the JSON body, its charset and content
 * negotiation.
 */
package ru.elvetec.aqa;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * A real server on a random port lets the injected template resolve the relative PATH against it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AqaApplicationTests {
    private static final String PATH = "/api/v1/demo/accounts";

    @Autowired
    private TestRestTemplate rest;

    @Test
    void returnsTheThreeAccountsAsUtf8Json() {
        // The body arrives as raw bytes so it is decoded explicitly as UTF-8 below.
        ResponseEntity<byte[]> response = rest.getForEntity(PATH, byte[].class);
        assertThat(response.getStatusCode().value()).isEqualTo(200);
        // An exact match, so the charset parameter must appear spelled just this way.
        assertThat(response.getHeaders().getFirst(HttpHeaders.CONTENT_TYPE))
                .isEqualTo("application/json;charset=UTF-8");
        String body = new String(response.getBody(), StandardCharsets.UTF_8);
        // These substrings expect a space after each colon, so compact JSON output would fail.
        assertThat(body).contains("\"id\": 1", "\"id\": 2", "\"id\": 3",
                "Текущий зарплатный счёт", "•• 5257");
    }

    @Test
    void refusesAnAcceptItCannotProduce() {
        HttpHeaders headers = new HttpHeaders();
        // Accepting only XML should make the endpoint answer 406.
        headers.set(HttpHeaders.ACCEPT, "application/xml");
        ResponseEntity<String> response = rest.exchange(PATH, HttpMethod.GET,
                new HttpEntity<>(headers), String.class);
        assertThat(response.getStatusCode().value()).isEqualTo(406);
    }
}
