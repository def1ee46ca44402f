/*
 * Resolves a branch's host by calling the ERP center web API's GetHost endpoint over HTTP. It
 * sends the branch id, the module and the intranet flag, all read from configuration. Blank input
 * and failed requests yield an empty string, never null.
 */
package com.example.jzt.common.cache.service;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import com.example.jzt.JztApplication;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.stereotype.Service;

@Service
public class ErpService {

    private static final Logger log = LoggerFactory.getLogger(ErpService.class);

    @Value("${jzt.erp.center_webapi_url}")
    private String webApiUrl;

    @Value("${erp.module:Interface}")
    private String module;

    @Value("${jzt.is_center_webapi_intnet:false}")
    private Boolean isIntnet;


    /**
     * A network failure or timeout inside execute propagates as an exception instead of returning
     * "".
     */
    public String getBranchIp(String branchId) {
        if (StrUtil.isEmpty(branchId)) {
            log.info("branchId为空");
            return "";
        }
        String method = "api/RegisterManager/GetHost";
        // webApiUrl needs a trailing slash, because the path is appended with no separator.
        String url = webApiUrl + method;
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("branchId", branchId);
        paramMap.put("module", module);
        paramMap.put("isIntnet", isIntnet);
        HttpResponse resp = HttpRequest.get(url).form(paramMap).timeout(3000).execute();
        if (resp.isOk()) {
            String branchIp = resp.body();
            // Strips every double quote, so a body of "host" in quotes becomes host.
            branchIp = branchIp.replace("\"", "");
            log.info("{}分公司IP = {}", branchId, branchIp);
            return branchIp;
        } else {
            log.error(resp.body());
            return "";
        }
    }

    /**
     * Starts the full application context, then prints a single lookup.
     */
    public static void main(String[] args) {
        ErpService erpService = SpringApplication.run(JztApplication.class, args).getBean(ErpService.class);
        System.out.println(erpService.getBranchIp("FDG"));
    }
}
