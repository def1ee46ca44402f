/*
 * Integration tests that start an external Python stub process before any test runs, then check
 * ErpService lookups and that CacheService answers from its map and stores what the ERP lookup
 * returned. The stub process is destroyed after all tests.
 */
package com.example.jzt.common.cache.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class CacheServiceTest {

    private static Process erpCenter;

    @Autowired
    private ErpService erpService;

    @Autowired
    private CacheService cacheService;

    @BeforeAll
    static void startErpCenter() throws Exception {
        erpCenter = new ProcessBuilder("python3", "stubs/erp_center.py").start();
        // Blocks until the stub writes its first line, so no test queries it before that output
        // appears.
        new BufferedReader(new InputStreamReader(erpCenter.getInputStream())).readLine();
    }

    @AfterAll
    static void stopErpCenter() {
        erpCenter.destroy();
    }

    @Test
    void erpServiceReturnsRegisteredHosts() {
        assertEquals("192.0.2.10", erpService.getBranchIp("FDG"));
        assertEquals("192.0.2.20", erpService.getBranchIp("FGZ"));
    }

    @Test
    void erpServiceReturnsEmptyForEmptyOrUnregisteredBranch() {
        assertEquals("", erpService.getBranchIp(""));
        assertEquals("", erpService.getBranchIp("XXX"));
    }

    @Test
    void cacheServiceAnswersFromMapAndKeepsWhatErpCenterAnswered() {
        // A value placed only in the map shows that the lookup reads the map.
        cacheService.map.put("CACHED", "203.0.113.1");
        assertEquals("203.0.113.1", cacheService.getBranchIp("CACHED"));
        assertEquals("192.0.2.10", cacheService.getBranchIp("FDG"));
        // Confirms that the value fetched for FDG was stored in the map.
        assertEquals("192.0.2.10", cacheService.map.get("FDG"));
    }
}
