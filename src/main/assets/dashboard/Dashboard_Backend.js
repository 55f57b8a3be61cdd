// Script of the endpoint dashboard, served at /Dashboard_Backend.js. IoTEndpointServerHandler fills
// the two dollar-delimited placeholders below (store link text, dark mode true or false) before
// sending; keep this file ASCII.
(function () {
    var appStore = "$APPSTORE$";
    var darkMode = "$DARKMODE$" === "true";

    if (darkMode) {
        document.body.classList.add("dark");
    }

    var appStoreView = document.getElementById("appstore");
    if (appStoreView) {
        appStoreView.textContent = appStore;
    }

    // Lists the configuration templates the app offers (/api/templates.json).
    var templateList = document.getElementById("templates");
    if (!templateList) {
        return;
    }
    var request = new XMLHttpRequest();
    request.open("GET", "/api/templates.json");
    request.onload = function () {
        templateList.innerHTML = "";
        var templates = [];
        try {
            templates = JSON.parse(request.responseText) || [];
        } catch (e) {
            templates = [];
        }
        if (request.status !== 200 || templates.length === 0) {
            var empty = document.createElement("li");
            empty.textContent = "No templates available";
            templateList.appendChild(empty);
            return;
        }
        templates.forEach(function (template) {
            var item = document.createElement("li");
            var name = template.name || template.title || template.identifier || "Template";
            item.textContent = name + (template.description ? " - " + template.description : "");
            templateList.appendChild(item);
        });
    };
    request.onerror = function () {
        templateList.innerHTML = "<li>Loading the templates failed</li>";
    };
    request.send();
})();
