#!/usr/bin/env python3
"""Stand-in for the app's catalogue service (a PHP server that can't be had here).

Serves the two addresses in APIInterface.java from catalogue.json beside this file, on this
machine at the base_url that src/main/res/values/strings.xml names:
  GET /111/salwar_suit_categories_api.php          -> {"data": [every category]}
  GET /111/salwar_suit_api.php?category_id=N       -> {"data": [the videos of category N]}
"""
import json
import os
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
STRINGS = os.path.join(HERE, "..", "..", "src", "main", "res", "values", "strings.xml")


class Catalogue(BaseHTTPRequestHandler):
    def do_GET(self):
        with open(os.path.join(HERE, "catalogue.json"), encoding="utf-8") as f:
            catalogue = json.load(f)
        url = urlsplit(self.path)
        if url.path == "/111/salwar_suit_categories_api.php":
            data = catalogue["categories"]
        elif url.path == "/111/salwar_suit_api.php":
            wanted = parse_qs(url.query).get("category_id", [""])[0]
            data = [v for v in catalogue["videos"] if str(v["category_id"]) == wanted]
        else:
            self.send_error(404)
            return
        body = json.dumps({"data": data}).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    base = next(s.text for s in ET.parse(STRINGS).getroot() if s.get("name") == "base_url")
    address = urlsplit(base)
    server = ThreadingHTTPServer((address.hostname, address.port), Catalogue)
    print("catalogue service at", base, flush=True)
    server.serve_forever()
