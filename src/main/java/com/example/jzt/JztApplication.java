/*
 * Marks the Spring Boot application class; it declares no members of its own.
 */
package com.example.jzt;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class JztApplication {
}
