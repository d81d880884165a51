/*
 * Starts a Spring Boot application whose main class is also a REST controller, answering GET on
 * the demo accounts path with a fixed JSON list of three accounts.
 */
package ru.elvetec.aqa;

import java.nio.charset.StandardCharsets;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
@RequestMapping("/api/v1/demo/accounts")
public class AqaApplication {
    public static void main(String[] args) {
        SpringApplication.run(AqaApplication.class, args);
    }

    /**
     * The declared charset matches the bytes built below, so clients decode the Cyrillic account
     * names as UTF-8.
     */
    @GetMapping(produces = {"application/json;charset=UTF-8"})
    public byte[] demo() {
        // The text block drops its shared indentation and keeps a trailing newline; encoding it to
        // UTF-8 bytes fixes the body whatever the JVM default charset is.
        return """
                [
                  {
                    "id": 1,
                    "name": "Текущий счёт",
                    "number": "•• 0668",
                    "balance": 992821429,
                    "currency": "RUB"
                  },
                  {
                    "id": 2,
                    "name": "Текущий счёт",
                    "number": "•• 9192",
                    "balance": 2877210,
                    "currency": "USD"
                  },
                  {
                    "id": 3,
                    "name": "Текущий зарплатный счёт",
                    "number": "•• 5257",
                    "balance": 1204044,
                    "currency": "RUB"
                  }
                ]
                """.getBytes(StandardCharsets.UTF_8);
    }

}
