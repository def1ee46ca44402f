/*
 * Registers an empty Spring bean that holds no state or behaviour.
 */
package com.example.jzt.common.cache.config;

import org.springframework.stereotype.Component;

@Component
public class TestConfig {
}
