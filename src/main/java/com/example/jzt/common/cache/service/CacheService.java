/*
 * Caches branch IP lookups in memory and calls ErpService only when the cached entry for a branch
 * id is missing or empty.
 */
package com.example.jzt.common.cache.service;

import cn.hutool.core.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CacheService {

    @Autowired
    private ErpService erpService;

    public Map<String, String> map = new HashMap<>();

    public synchronized String getBranchIp(String branchId) {
        String branchIp = map.get(branchId);
        // An empty result is stored too, but the next call for that branch repeats the remote
        // lookup and overwrites it.
        if (StrUtil.isEmpty(branchIp)) {
            branchIp = erpService.getBranchIp(branchId);
            map.put(branchId, branchIp);
        }
        return branchIp;
    }
}
