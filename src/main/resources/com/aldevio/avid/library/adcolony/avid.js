// Session script injected into an ad's web view: keeps the session's context and what it is sent.
var avidBridge = window.avidBridge || {
    context: null,
    started: false,
    events: [],
    messages: [],
    setSessionContext: function (context) { this.context = context; },
    startSession: function () { this.started = true; },
    publishEvent: function (name, data) { this.events.push({ name: name, data: data }); },
    postMessage: function (message) { this.messages.push(message); }
};
window.avidBridge = avidBridge;
