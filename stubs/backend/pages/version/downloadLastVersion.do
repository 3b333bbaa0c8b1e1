placeholder package of ejbangWorker, served as the latest release
