// Click bridge for the stadium maps in res/raw, loaded by SelectableSoccerMap after the SVG.
// A tap on a stand (an element with data-section) sends its name to androidObj.textToAndroid,
// which SelectableSoccerMap points at its JavaScript interface once the page has loaded.
window.androidObj = window.androidObj || {};

var mapClickEnabled = false;

function mapSections() {
    return Array.prototype.slice.call(document.querySelectorAll('[data-section]'));
}

function clearFilter() {
    mapSections().forEach(function (section) {
        section.setAttribute('opacity', '1');
    });
}

function enableMapClick() {
    mapClickEnabled = true;
}

function disableMapClick() {
    mapClickEnabled = false;
}

mapSections().forEach(function (section) {
    section.addEventListener('click', function () {
        if (!mapClickEnabled) return;
        // The chosen stand stays bright and the others fade until clearFilter() runs.
        mapSections().forEach(function (other) {
            other.setAttribute('opacity', other === section ? '1' : '0.4');
        });
        if (typeof window.androidObj.textToAndroid === 'function') {
            window.androidObj.textToAndroid(section.getAttribute('data-section'));
        }
    });
});
