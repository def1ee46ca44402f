# Stand-in for the ERP centre web API's RegisterManager/GetHost, on localhost:8900.
import json
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

# (branchId, module) -> (intranet host, internet host)
HOSTS = {
    ("FDG", "Interface"): ("192.0.2.10", "198.51.100.10"),
    ("FGZ", "Interface"): ("192.0.2.20", "198.51.100.20"),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        hosts = HOSTS.get((query.get("branchId"), query.get("module")))
        if url.path != "/api/RegisterManager/GetHost" or not hosts:
            self.answer(404, {"message": "no host registered"})
        else:
            self.answer(200, hosts[query.get("isIntnet") == "true"])

    def answer(self, status, value):
        self.send_response(status)
        self.end_headers()
        self.wfile.write(json.dumps(value).encode())


server = HTTPServer(("localhost", 8900), Handler)
print("ERP centre stand-in listening on localhost:8900", flush=True)
server.serve_forever()
